package app.wonders

/**
 * Gson model of assets/wonders.json: {"wonder": [{"name": "..."}, ...]}.
 */
data class WondersData(var wonder: List<Wonder> = emptyList()) {

    data class Wonder(var name: String? = null)
}
