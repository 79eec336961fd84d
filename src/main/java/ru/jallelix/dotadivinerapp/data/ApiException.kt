/*
 * Wraps a backend error response as an exception whose message is "HTTP <code>" plus the server's
 * text when there is one, and offers checks for 401 and 402 and a parser for that text.
 */
package ru.jallelix.dotadivinerapp.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Error response from the backend. Preserves the status code + message. */
class ApiException(val statusCode: Int, val backendMessage: String?) :
    Exception("HTTP $statusCode" + (backendMessage?.let { ": $it" } ?: "")) {

    fun isTokenRejected(): Boolean = statusCode == 401
    fun isPaymentRequired(): Boolean = statusCode == 402

    companion object {
        /**
         * Prefers "detail" over "message". A body that fails to parse, is not an object, or has a
         * non-primitive field gives null instead of throwing.
         */
        fun extractMessage(rawBody: String): String? = runCatching {
            val root = Json.parseToJsonElement(rawBody).jsonObject
            root["detail"]?.jsonPrimitive?.content ?: root["message"]?.jsonPrimitive?.content
        }.getOrNull()
    }
}
