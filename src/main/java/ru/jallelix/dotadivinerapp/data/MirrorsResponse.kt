/*
 * Serializable wrapper for a mirror list; a missing mirrors field decodes to an empty list.
 */
package ru.jallelix.dotadivinerapp.data

import kotlinx.serialization.Serializable

@Serializable
data class MirrorsResponse(val mirrors:List<MirrorModel> = emptyList())
