package media.player

import media.common.Timeline

/** The timelines of several sources one after another. */
class ConcatenatedTimeline(@JvmField val timelines: Array<Timeline>) :
    Timeline(LinkedHashMap<Any, Long>().apply { timelines.forEach { putAll(it.periods) } })
