package shoppay

/**
 * The state the ShopPay screen shows: loading, a guest who has not signed in, or a signed-in user.
 */
enum class ScreenMode { LOADING, GUEST, AUTHENTICATED }
