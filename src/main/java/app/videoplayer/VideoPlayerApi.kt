package app.videoplayer

/** The video player plug-in's host api: the open players by id. */
class VideoPlayerApi {
    @JvmField val players = HashMap<Long, AutoCloseable>()

    /** Releases the player [playerId] and forgets it; an unknown id is an error. */
    fun dispose(playerId: Long) {
        val player = players[playerId] ?: throw IllegalStateException("No player found with playerId <$playerId>")
        player.close()
        players.remove(playerId)
    }
}
