/*
 * A firebase_auth completion listener under its obfuscated name: the merged PigeonMessageHandler,
 * whose onComplete answers the result with the signed-in user credential or the error.
 */
package z

typealias Z_2 = app.channel.handlers.PigeonMessageHandler
