/*
 * Stand-in for the payment SDK's DurationProvider under its obfuscated name: start and end of named
 * timings.
 */
package cb

class c_2
