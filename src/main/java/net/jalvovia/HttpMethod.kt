/*
 * Classifies HTTP method names by exact, case-sensitive match.
 */
package net.jalvovia

object HttpMethod {

    @JvmStatic
    fun permitsRequestBody(method: String): Boolean {
        // Any method other than GET and HEAD permits a body, even an unknown one or a lowercase
        // "get".
        return !(method == "GET" || method == "HEAD")
    }

    @JvmStatic
    fun requiresRequestBody(method: String): Boolean {
        return (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")
    }

    fun isNotPropfind(method: String): Boolean {
        return method != "PROPFIND"
    }

    fun isPropfind(method: String): Boolean {
        return method == "PROPFIND"
    }

}
