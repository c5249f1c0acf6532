/*
 * The CameraX plug-in's pigeon registrar under its obfuscated name: the project's camera registrar,
 * whose [app.camera.CameraPluginRegistrar.c] is this name's instance manager.
 */
package yf

typealias l1_2 = app.camera.CameraPluginRegistrar
