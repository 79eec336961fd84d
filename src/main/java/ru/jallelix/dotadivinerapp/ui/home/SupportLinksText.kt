/*
 * Renders a centered, two-line block of clickable links built from localized string resources. The
 * first line is a label followed by a fixed handle linked to an external URL. The second line
 * holds the guide and support labels, split by a separator, each linked to a URL read from
 * resources.
 */
package ru.jallelix.dotadivinerapp.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.guide
import quavotia.composeapp.generated.resources.guide_link
import quavotia.composeapp.generated.resources.support
import quavotia.composeapp.generated.resources.support_link
import quavotia.composeapp.generated.resources.support_stenzorka
import quavotia.composeapp.generated.resources.telegram_bot

import org.jetbrains.compose.resources.stringResource

@Composable
fun SupportLinksText() {
    val supportText = stringResource(Res.string.support_stenzorka)
    val botText = stringResource(Res.string.telegram_bot)
    val quavoTiaBot = "@ExampleHelper"

    val annotatedStringBot = buildAnnotatedString {
        append(botText)
        // Only the handle sits inside withLink, so only it is tappable and blue.
        // LinkAnnotation.Url opens the URL through Compose's default URI handling when tapped.
        withLink(LinkAnnotation.Url(url = "https://t.me/ExampleHelper?start=tokenfrommobile", TextLinkStyles(style = SpanStyle(color = Color.Blue)))) {
            append(quavoTiaBot)
        }
    }
    val guideText = stringResource(Res.string.guide)
    val supportLinkText = stringResource(Res.string.support)

    val separator = "  < - - | - - >  "

    val annotatedString = buildAnnotatedString {
        append(" ")

        // The tagged string annotation spans the same range as the link, so code that looks up the
        // "guide" tag finds this URL. The pop after the link ends that range; without it the range
        // would stretch over the separator and the support label.
        pushStringAnnotation(tag = "guide", annotation = stringResource(Res.string.guide_link))
        withLink(LinkAnnotation.Url(url = stringResource(Res.string.guide_link), TextLinkStyles(style = SpanStyle(color = Color.Blue)))) {
            append(guideText)
        }
        pop()

        append(separator)

        // This follows the same push, link and pop order as the guide link, under the "support"
        // tag.
        pushStringAnnotation(tag = "support", annotation = stringResource(Res.string.support_link))
        withLink(LinkAnnotation.Url(url = stringResource(Res.string.support_link), TextLinkStyles(style = SpanStyle(color = Color.Blue)))) {
            append(supportLinkText)
        }
        pop()
    }

    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both Text calls set textAlign Center as well as align, so that wrapped lines stay
        // centered inside the column.
        Text(
            text = annotatedStringBot,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
        Text(
            text = annotatedString,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
    }
}
