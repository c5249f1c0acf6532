/*
 * Stand-in for Firebase's Qualified: a component type with its qualifier annotation.
 */
package com.google.firebase.components

data class Qualified(val qualifier: Class<*>?, val type: Class<*>)
