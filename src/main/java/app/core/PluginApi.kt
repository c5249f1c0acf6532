package app.core

/** A plug-in's api on the Dart side. */
interface PluginApi
