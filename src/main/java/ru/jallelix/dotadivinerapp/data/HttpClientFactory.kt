/*
 * Builds Ktor HTTP clients on two engines that share one JSON setup, so either client sends and
 * reads the same models.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Desktop client on the CIO engine. Bodies are JSON; keys the models do not declare are skipped.
 */
fun createHttpClient(): HttpClient = HttpClient(CIO) { installJson() }

/**
 * The same client on the OkHttp engine, taken by QuavoTiaAPI when CIO cannot open a loopback
 * connection (Windows).
 */
fun createOkHttpClient(): HttpClient = HttpClient(OkHttp) { installJson() }

/**
 * Shared by both factories, so switching engine never changes how bodies are encoded or decoded.
 */
private fun HttpClientConfig<*>.installJson() {
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true })
    }
}
