/*
 * Turns failures and server replies into localized strings. apiErrorMessage relies only on the two
 * ApiException checks, and any other throwable falls back to the server-unavailable text.
 * analysisServerMessage tests substrings in a fixed order, and the first match wins. Matching is
 * case-sensitive, and an unmatched message is returned unchanged.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.runtime.Composable
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.analysis_requires_subscription
import quavotia.composeapp.generated.resources.error_no_requests_left
import quavotia.composeapp.generated.resources.error_server_unavailable
import quavotia.composeapp.generated.resources.error_token_invalid
import quavotia.composeapp.generated.resources.get_token_from_telegram_bot
import quavotia.composeapp.generated.resources.match_was_not_found_404
import quavotia.composeapp.generated.resources.test_period_ended
import quavotia.composeapp.generated.resources.you_have_already_registered
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.data.ApiException

@Composable
fun apiErrorMessage(error: Throwable): String = when {
    // The token check comes first, so an error that is both token-rejected and payment-required
    // shows the token text.
    error is ApiException && error.isTokenRejected() -> stringResource(Res.string.error_token_invalid)
    error is ApiException && error.isPaymentRequired() -> stringResource(Res.string.error_no_requests_left)
    else -> stringResource(Res.string.error_server_unavailable)
}

@Composable
fun analysisServerMessage(message: String): String = when {
    message.contains("test period has ended") -> stringResource(Res.string.test_period_ended)

    message.contains("active subscription") -> stringResource(Res.string.analysis_requires_subscription)

    message.contains("already been registered") -> stringResource(Res.string.you_have_already_registered)

    // This must come before the next branch: "was not found in the DB" contains both phrases, and
    // this order sends it to the bot-token text, not to the match-404 text.
    message.contains("not found in the DB") -> stringResource(Res.string.get_token_from_telegram_bot)

    message.contains("was not found in") -> stringResource(Res.string.match_was_not_found_404)

    else -> message
}
