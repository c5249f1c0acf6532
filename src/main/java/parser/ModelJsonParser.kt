package parser

import model.ParsedModel
import org.json.JSONObject

/** Parses a JSON object into a model, or null when it is not one. */
interface ModelJsonParser {
    fun parse(jsonObject: JSONObject): ParsedModel?
}
