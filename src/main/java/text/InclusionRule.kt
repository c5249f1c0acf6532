package text

import geometry.Area

// Decides whether bounds count as inside an area.
interface InclusionRule {
    fun isIncluded(bounds: Area, area: Area): Boolean
}
