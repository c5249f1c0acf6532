package app.channel

/** The local_auth plug-in's host API, under the name its handler in this package uses. */
typealias b_2 = Gf.b_2
