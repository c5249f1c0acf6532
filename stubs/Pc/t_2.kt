/*
 * Stand-in for the payment SDK's form view actions (obfuscated name): f_2 is one action.
 */
package Pc

class t_2 {
    open class f_2
}
