package tokenconfig

import kotlin.time.Duration

/** How long a token request may take before it times out. */
data class TokenConfig(val timeout: Duration)
