package parsing

import models.ParsedResult
import org.json.JSONObject

/** Parses a JSON object into a result model. */
interface JsonParser {
    fun parseJson(json: JSONObject): ParsedResult
}
