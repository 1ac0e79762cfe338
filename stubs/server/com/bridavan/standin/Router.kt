// Part of the backend stand-in (see BackendStandIn.kt): path matching.
package com.bridavan.standin

typealias Handler = (Call) -> Reply

/**
 * Matches method + path to a handler. Patterns are literal segments with `{name}` placeholders
 * (e.g. /api/app/product/detail/{id}); a placeholder matches one non-empty segment.
 */
class Router {

    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    sealed class Match {
        class Found(val handler: Handler, val params: Map<String, String>) : Match()
        object WrongMethod : Match()
        object NotFound : Match()
    }

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: Handler) = add("GET", pattern, handler)

    fun post(pattern: String, handler: Handler) = add("POST", pattern, handler)

    private fun add(method: String, pattern: String, handler: Handler) {
        routes += Route(method, split(pattern), handler)
    }

    fun match(method: String, pathSegments: List<String>): Match {
        val segments = pathSegments.filter { it.isNotEmpty() }
        var pathKnown = false
        for (route in routes) {
            val params = bind(route.segments, segments) ?: continue
            if (route.method == method) return Match.Found(route.handler, params)
            pathKnown = true
        }
        return if (pathKnown) Match.WrongMethod else Match.NotFound
    }

    private fun bind(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) {
                params[p.substring(1, p.length - 1)] = segments[i]
            } else if (p != segments[i]) {
                return null
            }
        }
        return params
    }

    private fun split(pattern: String) = pattern.split('/').filter { it.isNotEmpty() }
}
