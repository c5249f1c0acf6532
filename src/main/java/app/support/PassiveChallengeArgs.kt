package app.support

/** What a passive challenge screen is started with: the challenge, the key and the product usage tags. */
data class PassiveChallengeArgs(val passiveChallenge: Any?, val publishableKey: String, val usageTags: List<String>)
