package account

/** The entries of the account menu. */
enum class AccountMenuItems {
    LOGOUT,
}
