/*
 * Reads the three ShopPayLocals in a composition that provides none of them, and checks that each
 * falls back to its default colors, shape and typography.
 */
package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test
import theme.ThemeColors
import theme.ThemeTypography

class ShopPayLocalsTest {
    @Test
    fun localsFallBackToTheShopPayDefaults() {
        val values = mutableListOf<Any?>()
        render {
            values += it.consume(ShopPayLocals.defaultColors)
            values += it.consume(ShopPayLocals.defaultShapes)
            values += it.consume(ShopPayLocals.defaultTypography)
        }
        assertEquals(listOf(ThemeColors.Default, PrimaryButtonShape(), ThemeTypography.Default), values)
    }
}
