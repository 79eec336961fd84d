package ru.jallelix.dotadivinerapp.ui.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.hero_roles

/**
 * Serializable so kotlinx.serialization can encode and decode it; property names are the keys.
 */
@Serializable
data class Hero(
    val id: Int,
    val name: String,
    val photo: String
)

/** One service for every portrait lookup, so list rows do not rebuild its tables. */
private val portraits = HeroService()

/**
 * The hero's portrait from HeroService's drawables; an unknown name gives the blank radiant card.
 */
@Composable
fun Hero.resource(): Painter = painterResource(portraits.getRadiantHeroDrawable(name))

/**
 * The roles line under the hero's name. HeroService keeps no roles per hero, so this is one
 * empty text for every hero.
 */
val Hero.roles: StringResource get() = Res.string.hero_roles
