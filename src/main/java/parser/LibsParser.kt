/*
 * Turns the JSON text into Library and License objects in two passes: licences first, keyed by
 * their JSON key, then libraries, whose licence ids are looked up in that map. Optional keys are
 * read through text. Required keys are read with getString, which throws JSONException when the
 * key is missing.
 */
package parser

import library.metadata.Developer
import library.metadata.Funding
import library.metadata.Library
import library.metadata.License
import library.metadata.Organization
import library.metadata.Scm
import org.json.JSONArray
import org.json.JSONObject

/** Reads the library and licence data of an aboutlibraries.json file. */
object LibsParser {

    class Result(val libraries: List<Library>, val licenses: List<License>)

    fun parse(json: String): Result {
        val root = JSONObject(json)
        val licenseObjects = root.optJSONObject("licenses") ?: JSONObject()
        /**
         * Libraries refer to a licence by this key, not by its name. hash falls back to the key
         * when absent.
         */
        val licenses = licenseObjects.keys().asSequence().associateWith { key ->
            val license = licenseObjects.getJSONObject(key)
            License(
                license.getString("name"), license.text("url"), license.text("year"), license.text("spdxId"),
                license.text("content"), license.optString("hash", key)
            )
        }
        val libraries = (root.optJSONArray("libraries") ?: JSONArray()).objects().map { library ->
            Library(
                library.getString("uniqueId"),
                library.text("artifactVersion"),
                library.optString("name", library.getString("uniqueId")),
                library.text("description"),
                library.text("website"),
                (library.optJSONArray("developers") ?: JSONArray()).objects()
                    .map { Developer(it.text("name"), it.text("organisationUrl")) }.toList(),
                library.optJSONObject("organization")?.let { Organization(it.getString("name"), it.text("url")) },
                library.optJSONObject("scm")?.let { Scm(it.text("connection"), it.text("developerConnection"), it.text("url")) },
                (library.optJSONArray("licenses") ?: JSONArray()).strings().mapNotNull { licenses[it] }.toSet(),
                (library.optJSONArray("funding") ?: JSONArray()).objects()
                    .map { Funding(it.getString("platform"), it.getString("url")) }.toSet(),
                library.text("tag")
            )
        }.toList()
        return Result(libraries, licenses.values.toList())
    }

    /**
     * Absent keys and JSON null both give null. optString turns other values into text, so a
     * numeric 1 reads as "1".
     */
    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key)

    private fun JSONArray.objects() = (0 until length()).asSequence().map { getJSONObject(it) }

    private fun JSONArray.strings() = (0 until length()).asSequence().map { getString(it) }
}
