/*
 * Sends JSON POST requests to the backend's v2 endpoints and returns each decoded reply wrapped in
 * a Result instead of throwing. Every endpoint method passes its request block to safeApiCall,
 * which can run that block once per configured mirror. On failure it moves ApiConfig to the next
 * mirror, and on success it records the mirror that answered. The instance holds two pieces of
 * state: the HttpClient, which can be replaced once by an OkHttp-based client after a loopback
 * IOException, and the flag that limits that swap to one time.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import ru.jallelix.dotadivinerapp.entity.AutoRequestModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaAutoModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.FirebaseRegisterModel
import ru.jallelix.dotadivinerapp.entity.GoodMatchesResultModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchesResultModel
import ru.jallelix.dotadivinerapp.entity.MetaModel
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.RegistrationAnswerModel
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.utils.Logger

class QuavoTiaAPI {
    /**
     * This is a var because safeApiCall may close it and swap in another client, and every later
     * call on this instance then uses the replacement.
     */
    private var client: HttpClient = createHttpClient()
    /**
     * Once this is true, later loopback errors get no client swap and take the normal
     * mirror-switching path.
     */
    private var hasLoopbackError = false

    /**
     * The active mirror, read on every request, so a retry after switchToNextMirror goes there.
     */
    private val BASE_URL: String get() = ApiConfig.baseUrl
    
    suspend fun getAnalysis(requestModel: RequestModel): Result<QuavoTiaModel> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_analyze") {
                contentType(ContentType.Application.Json)
                setBody(requestModel)
            }
            // Decoding runs inside the safeApiCall block, so a reply that fails to deserialize
            // counts as a failed attempt and also moves to the next mirror.
            response.body<QuavoTiaModel>()
        }
    }

    suspend fun getAutoAnalysis(autoRequestModel: AutoRequestModel): Result<QuavoTiaAutoModel> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_analyze_url") {
                contentType(ContentType.Application.Json)
                setBody(autoRequestModel)
            }
            response.body<QuavoTiaAutoModel>()
        }
    }

    suspend fun multiplatformRegister(registerModel: RegisterModel): Result<RegistrationAnswerModel> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_register") {
                contentType(ContentType.Application.Json)
                setBody(registerModel)
            }
            response.body<RegistrationAnswerModel>()
        }
    }

    suspend fun multiplatformRegisterFirebase(registerFirebaseModel: FirebaseRegisterModel): Result<Boolean> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_firebase_register") {
                contentType(ContentType.Application.Json)
                setBody(registerFirebaseModel)
            }
            // The endpoint's reply body is decoded as a plain Boolean.
            response.body<Boolean>()
        }
    }

    suspend fun getGoodMatches(registerModel: RegisterModel): Result<GoodMatchesResultModel> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_getgoodmatches") {
                contentType(ContentType.Application.Json)
                setBody(registerModel)
            }
            response.body<GoodMatchesResultModel>()
        }
    }

    suspend fun getLiveMatches(registerModel: RegisterModel): Result<LiveMatchesResultModel> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_getlivematches") {
                contentType(ContentType.Application.Json)
                setBody(registerModel)
            }
            response.body<LiveMatchesResultModel>()
        }
    }

    suspend fun getMeta(registerModel: RegisterModel): Result<List<MetaModel>> {
        return safeApiCall {
            val response = client.post("$BASE_URL/v2/multiplatform_getmeta") {
                contentType(ContentType.Application.Json)
                setBody(registerModel)
            }
            response.body<List<MetaModel>>()
        }
    }

    /**
     * Nothing here decodes the body or checks the status, so any response the client returns
     * without throwing counts as success.
     */
    suspend fun sendError(error: String): Result<HttpResponse> {
        return safeApiCall {
            client.post("$BASE_URL/v2/multiplatform_senderror") {
                contentType(ContentType.Application.Json)
                setBody(error)
            }
        }
    }

    /**
     * At most one attempt is made per mirror, so with 3 mirrors apiCall runs no more than 3 times,
     * each time against whatever ApiConfig.baseUrl is at that moment.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> {
        var lastException: Exception? = null
        
        // Пробуем все доступные зеркала
        repeat(ApiConfig.mirrors.size) {
            try {
                val result = apiCall()
                ApiConfig.rememberWorkingMirror()
                // The index is above zero only when an earlier attempt failed, so the success log
                // marks a recovery through another mirror.
                if (it > 0) {
                    Logger.i("API", "Запрос успешен через зеркало ${ApiConfig.baseUrl}")
                }
                return Result.success(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastException = e
                Logger.w("API", "Зеркало ${ApiConfig.baseUrl} не ответило: ${e.message}", e)
                
                // Перехватываем ошибку loopback соединения на Windows
                if (e is IOException && e.message?.contains("Unable to establish loopback connection") == true && !hasLoopbackError) {
                    // The mirror is not switched here, so the next iteration retries the same
                    // mirror with the new client. That retry still uses up one attempt: with 2
                    // mirrors, a second failure switches the mirror but no iteration is left.
                    hasLoopbackError = true
                    Logger.i("NetworkError", "Switching to OkHttp client for retry")
                    // Переключаемся на OkHttp клиент
                    client.close()
                    client = createOkHttpClient()
                    return@repeat
                }
                
                // Если нет fallback зеркал, сразу возвращаем ошибку
                if (!ApiConfig.hasFallback) {
                    // With no fallback the raw exception is returned at once, skipping the
                    // friendly-message mapping below.
                    return Result.failure(e)
                }
                
                // Переключается на следующее зеркало и пробуем еще раз
                ApiConfig.switchToNextMirror()
            }
        }
        
        // Если все зеркала не ответили
        lastException?.let { exception ->
            val userFriendlyMessage = when (exception) {
                is UnknownHostException -> "Не удается найти сервер. Проверьте интернет-соединение."
                is IOException -> when {
                    // UnknownHostException is itself an IOException, so it must be matched before
                    // this branch, and the message checks apply in the order written.
                    exception.message?.contains("Unable to establish loopback connection") == true ->
                        "Проблема с сетевым подключением на Windows. Попробуйте:\n" +
                        "1. Перезапустить приложение\n" +
                        "2. Проверить настройки файрвола\n" +
                        "3. Временно отключить антивирус"
                    exception.message?.contains("Connection refused") == true ->
                        "Сервер недоступен. Проверьте интернет-соединение."
                    exception.message?.contains("timeout") == true ->
                        "Тайм-аут соединения. Проверьте скорость интернета."
                    else -> "Ошибка сети: ${exception.message}"
                }
                else -> "Неизвестная ошибка: ${exception.message}"
            }
            
            Logger.e("API", "Все зеркала недоступны. Финальная ошибка: $userFriendlyMessage", exception)
            // The original exception is kept as the cause, so callers can still inspect the
            // underlying network error.
            return Result.failure(Exception(userFriendlyMessage, exception))
        }
        
        // This is reached only when the mirror list is empty, because every failed iteration sets
        // lastException and every success returns early.
        return Result.failure(Exception("Неизвестная ошибка"))
    }
}
