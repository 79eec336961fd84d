/*
 * Shows two five-slot hero teams and picks one of two layouts from windowSize.isWideScreen. On
 * wide screens each team gets an equal-weight column with a header and a LazyColumn of five
 * images. Each image's size is worked out from the space that BoxWithConstraints reports. On
 * narrow screens the teams are stacked: a Radiant image row with green bars under it, then a Dire
 * image row in reverse order with red bars under it. Each slot looks up its drawable through
 * heroService by hero name, and clicks report the slot's index in the team list. Nothing is
 * remembered between recompositions.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.utils.WindowSize

/**
 * Адаптивный компонент для отображения команд героев
 * На широких экранах команды располагаются рядом, а герои каждой команды - столбцом;
 * на узких экранах команды располагаются друг над другом, а герои - строкой
 */
@Composable
fun AdaptiveTeamDisplay(
    windowSize: WindowSize,
    radiantHeroes: List<Hero>,
    direHeroes: List<Hero>,
    radiantTeamName: String,
    direTeamName: String,
    heroService: HeroService,
    onRadiantHeroClick: (Int) -> Unit = {},
    onDireHeroClick: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Only the outer container in each branch receives the caller's modifier; inner layouts build
    // their own from Modifier.
    if (windowSize.isWideScreen) {
        // Широкий экран: команды рядом
        // Используем Row для размещения двух команд бок о бок
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Радиант (слева)
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 60.dp taken off the height below is a fixed allowance for this header and
                // its padding; it is not measured from the Text.
                Text(
                    text = radiantTeamName,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Green,
                    fontSize = 18.sp
                )
                
                // Используем BoxWithConstraints для адаптивного размера на основе доступного места
                BoxWithConstraints(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // Вычисляем доступную высоту для героев
                    val availableHeight = maxHeight - 60.dp // Минус заголовок и padding
                    // The 16.dp matches the column's 8.dp padding on both sides.
                    val availableWidth = maxWidth - 16.dp // Минус horizontal padding
                    val spacing = 8.dp
                    val totalSpacing = spacing * 4 // 4 промежутка между 5 элементами
                    // Height per image when five images and four gaps share the height; e.g.
                    // maxHeight 600 gives availableHeight 540, totalSpacing 32, and (540 - 32) / 5
                    // = 101.6.
                    val heroHeightByScreen = (availableHeight - totalSpacing) / 5
                    // The narrow layout's aspectRatio uses the same 16 / 9, so images keep one
                    // shape in both layouts.
                    val heroWidthByHeight = heroHeightByScreen * (16f / 9f) // aspect ratio
                    // Width-driven candidate: 90% of the usable width, so images never touch the
                    // column edges; e.g. maxWidth 300 gives 284 * 0.9 = 255.6.
                    val heroWidthByScreen = availableWidth * 0.9f
                    // Dividing by 16/9 turns that width into a 16:9 height; 255.6 / 1.777 = 143.8.
                    val heroHeightByWidth = heroWidthByScreen / (16f / 9f)
                    
                    // Если герои по ширине экрана помещаются по высоте, берём размер по ширине, иначе - по высоте
                    val (heroWidth, heroHeight) = if (heroHeightByWidth * 5 + totalSpacing <= availableHeight) {
                        // Width-fit is used when five width-driven images plus gaps fit the
                        // height; e.g. maxWidth 200 gives width 165.6 and height 93.15, and 5 *
                        // 93.15 + 32 = 497.75 ≤ 540.
                        heroWidthByScreen to heroHeightByWidth
                    } else {
                        // Otherwise height-fit is used. With maxWidth 300 the check gives 5 *
                        // 143.8 + 32 = 751 > 540, so each image is 180.6 × 101.6. When the
                        // width-driven height is too tall, this width is smaller than the
                        // width-driven one, so it stays within 90% of the usable width.
                        heroWidthByHeight to heroHeightByScreen
                    }
                    
                    // The items are sized to fit the measured height, so all five normally show
                    // without scrolling.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(spacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Always five slots, whatever the list length; getOrNull leaves slots past
                        // the end of a short list without a hero, and entries after the fifth are
                        // never shown.
                        items(5) { index ->
                            val hero = radiantHeroes.getOrNull(index)
                            // A missing hero gives an empty name, which still goes to heroService
                            // and is used as the content description.
                            val heroName = hero?.name ?: ""
                            // Radiant and Dire use separate lookups, so the same name can give a
                            // different image for each team.
                            val heroDrawable = heroService.getRadiantHeroDrawable(heroName)
                            
                            // ContentScale.Fit keeps the whole picture inside the computed box
                            // without cropping; the click reports the slot index, not the hero.
                            Image(
                                painter = painterResource(heroDrawable),
                                contentDescription = heroName,
                                modifier = Modifier
                                    .size(heroWidth, heroHeight)
                                    .clickable { onRadiantHeroClick(index) },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
            
            // Дайр (справа)
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This column mirrors the Radiant one line for line; change the sizing in both, or
                // the two teams will show different image sizes.
                Text(
                    text = direTeamName,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Red,
                    fontSize = 18.sp
                )
                
                // Same size calculation as the Radiant side, worked from this column's own
                // constraints; both columns have equal weight, so the results normally match.
                BoxWithConstraints(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // Вычисляем доступную высоту для героев
                    val availableHeight = maxHeight - 60.dp // Минус заголовок и padding
                    val availableWidth = maxWidth - 16.dp // Минус horizontal padding
                    val spacing = 8.dp
                    val totalSpacing = spacing * 4 // 4 промежутка между 5 элементами
                    val heroHeightByScreen = (availableHeight - totalSpacing) / 5
                    val heroWidthByHeight = heroHeightByScreen * (16f / 9f) // aspect ratio
                    val heroWidthByScreen = availableWidth * 0.9f
                    val heroHeightByWidth = heroWidthByScreen / (16f / 9f)
                    
                    // Если герои по ширине экрана помещаются по высоте, берём размер по ширине, иначе - по высоте
                    val (heroWidth, heroHeight) = if (heroHeightByWidth * 5 + totalSpacing <= availableHeight) {
                        // Width-fit branch, chosen under the same rule as the Radiant side.
                        heroWidthByScreen to heroHeightByWidth
                    } else {
                        // Height-fit branch, chosen when five width-driven images would overflow
                        // the height.
                        heroWidthByHeight to heroHeightByScreen
                    }
                    
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(spacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Five fixed slots; Dire heroes past the list's end show as empty names.
                        items(5) { index ->
                            val hero = direHeroes.getOrNull(index)
                            val heroName = hero?.name ?: ""
                            // Dire-side drawable lookup for the same name.
                            val heroDrawable = heroService.getDireHeroDrawable(heroName)
                            
                            // The click passes the list index, which here equals the on-screen
                            // position from the top.
                            Image(
                                painter = painterResource(heroDrawable),
                                contentDescription = heroName,
                                modifier = Modifier
                                    .size(heroWidth, heroHeight)
                                    .clickable { onDireHeroClick(index) },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }
    } else {
        // Узкий экран: команды друг над другом
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Отображение команды "Radiant" - ВЕРХ, слева, зеленый текст на левой стороне
            // Текст в верхнем левом углу с отступом слева
            Text(
                text = radiantTeamName,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 30.dp, bottom = 8.dp),
                color = Color.Green, // Зеленый текст
                fontSize = 20.sp
            )
            
            // Картинки горизонтально в один ряд - БЕЗ промежутков
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) splits the row width, after the 50.dp end padding, into five equal
                // cells with no gaps, and aspectRatio then sets each height; e.g. width 400 gives
                // (400 - 50) / 5 = 70 wide and 70 / 1.777 = 39.4 tall.
                for (index in 0 until 5) {
                    val hero = radiantHeroes.getOrNull(index)
                    val heroName = hero?.name ?: ""
                    // Missing slots give an empty name, handled the same way as in the wide
                    // layout.
                    val heroDrawable = heroService.getRadiantHeroDrawable(heroName)
                    
                    Image(
                        painter = painterResource(heroDrawable),
                        contentDescription = heroName,
                        modifier = Modifier
                            .weight(1f) // Каждая картинка занимает равную часть доступной ширины
                            .aspectRatio(16f / 9f) // Сохраняем пропорции 16:9
                            .clickable { onRadiantHeroClick(index) },
                        contentScale = ContentScale.Fit // Фиксированное масштабирование
                    )
                }
            }
            
            // Планки под героями Radiant: 5 зеленых
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Bars span the full width with four 8.dp gaps and no end padding; e.g. width 400
                // gives (400 - 32) / 5 = 73.6 per bar, 4.dp high.
                for (index in 0 until 5) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(4.dp)
                            .background(Color(0xFF53B853)) // Зеленый
                    )
                }
            }
            
            // 2. Отображение команды "Dire" - НИЗ, справа, красный текст на правой стороне
            Text(
                text = direTeamName,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 30.dp, bottom = 8.dp), // С отступом справа
                color = Color.Red, // Красный текст
                fontSize = 20.sp
            )
            
            // Картинки горизонтально в один ряд - БЕЗ промежутков, справа
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 50.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Для dire герои выводятся в обратном порядке
                for (index in 0 until 5) {
                    // Обратный индекс для dire
                    val reversedIndex = 4 - index
                    // Position 0 shows direHeroes[4] and position 4 shows direHeroes[0], so the
                    // team's first hero sits at the far right, mirroring Radiant's left-to-right
                    // order.
                    val hero = direHeroes.getOrNull(reversedIndex)
                    val heroName = hero?.name ?: ""
                    val heroDrawable = heroService.getDireHeroDrawable(heroName)
                    
                    // Passing reversedIndex rather than index means onDireHeroClick gets the list
                    // index, the same value the wide layout reports for that hero.
                    Image(
                        painter = painterResource(heroDrawable),
                        contentDescription = heroName,
                        modifier = Modifier
                            .weight(1f) // Каждая картинка занимает равную часть доступной ширины
                            .aspectRatio(16f / 9f) // Сохраняем пропорции 16:9
                            .clickable { onDireHeroClick(reversedIndex) },
                        contentScale = ContentScale.Fit // Фиксированное масштабирование
                    )
                }
            }
            
            // Планки под героями Dire: 5 красных
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Same geometry as the green bars, in red, under the Dire row; the 16.dp bottom
                // padding also closes the whole narrow layout.
                for (index in 0 until 5) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(4.dp)
                            .background(Color(0xFFC73232)) // Красный
                    )
                }
            }
        }
    }
}
