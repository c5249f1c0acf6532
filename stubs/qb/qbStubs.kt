/*
 * Stand-in for the payment SDK's form element holders under obfuscated names.
 */
package qb

class C0_2(@JvmField val a: cc.A_2)

class I0_2(@JvmField val a: cc.m_2)
