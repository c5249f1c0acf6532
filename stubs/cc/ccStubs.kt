/*
 * Stand-in for the payment SDK's form specs under obfuscated names.
 */
package cc

interface A_2

interface m_2
