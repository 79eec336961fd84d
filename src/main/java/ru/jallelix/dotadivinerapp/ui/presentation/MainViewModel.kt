/*
 * Keeps the screen state as StateFlows: theme, admin flag, the prediction model, both team names
 * and both hero lists. Each private MutableStateFlow is exposed read-only through asStateFlow, so
 * only the setters below change it, and each setter replaces the whole value. loadAuthData is a
 * suspend function, so it must be called from a coroutine.
 */
package ru.jallelix.dotadivinerapp.ui.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.HistoryRepository
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.ui.entity.Hero

class MainViewModel(
    val historyRepository: HistoryRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Dark mode starts on and admin starts off until the setters are called.
     */
    private val _isDarkMode = MutableStateFlow<Boolean>(true)
    private val _isAdmin = MutableStateFlow<Boolean>(false)
    /**
     * Placeholder until a real model is set: every number is zero, message is empty, and both
     * charts hold nine zero points.
     */
    private val _quavoTiaModel =
        MutableStateFlow(
            QuavoTiaModel(
                radiant_winrate = 0.0,
                dire_winrate = 0.0,
                radiant_chart = listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
                dire_chart = listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
                radiant_efficiency = 0.0,
                dire_efficiency = 0.0,
                radiant_synergy = 0.0,
                dire_synergy = 0.0,
                radiant_counterpick = 0.0,
                dire_counterpick = 0.0,
                radiant_mobility = 0,
                dire_mobility = 0,
                radiant_durability = 0,
                dire_durability = 0,
                message = "",
                usages_remaining = 0,
            )
        )
    /**
     * Both team names start as empty strings.
     */
    private val _direTeam = MutableStateFlow<String>("")
    private val _radiantTeam = MutableStateFlow<String>("")
    /**
     * StateFlow emits only when the new value is not equal to the current one. Changing a held
     * list in place and setting the same list again notifies no collector, so a new list must be
     * passed.
     */
    private val _direHeroes = MutableStateFlow<MutableList<Hero>>(mutableListOf())
    private val _radiantHeroes = MutableStateFlow<MutableList<Hero>>(mutableListOf())
    /**
     * Collectors get the current value on subscribe and then each change.
     */
    val isDarkMode: StateFlow<Boolean> = _isDarkMode.asStateFlow()
    val isAdmin: StateFlow<Boolean> = _isAdmin.asStateFlow()
    val quavoTiaModel: StateFlow<QuavoTiaModel> = _quavoTiaModel.asStateFlow()
    val direTeam: StateFlow<String> = _direTeam.asStateFlow()
    val radiantTeam: StateFlow<String> = _radiantTeam.asStateFlow()
    val direHeroes: StateFlow<MutableList<Hero>> = _direHeroes.asStateFlow()
    val radiantHeroes: StateFlow<MutableList<Hero>> = _radiantHeroes.asStateFlow()

    fun setDarkMode(isDarkMode: Boolean) {
        _isDarkMode.value = isDarkMode
    }

    fun setAdmin(isAdmin: Boolean) {
        _isAdmin.value = isAdmin
    }

    fun setQuavoTiaModel(quavoTiaModel: QuavoTiaModel) {
        _quavoTiaModel.value = quavoTiaModel
    }

    fun setDireTeam(direTeam: String) {
        _direTeam.value = direTeam
    }

    fun setRadiantTeam(radiantTeam: String) {
        _radiantTeam.value = radiantTeam
    }

    /**
     * The list is stored as given, with no copy.
     */
    fun setDireHeroes(direHeroes: MutableList<Hero>) {
        _direHeroes.value = direHeroes
    }

    /**
     * The same no-copy and equality rules apply here as for the dire heroes.
     */
    fun setRadiantHeroes(radiantHeroes: MutableList<Hero>) {
        _radiantHeroes.value = radiantHeroes
    }

    /**
     * The stored auth pair, read as loadAuthPair reads it: the first stored pair, or null when
     * none is stored.
     */
    suspend fun loadAuthData(): AuthPair? = authRepository.getAuthPair().firstOrNull()
}
