// Stand-in for the owner of a pigeon flutter API (obfuscated name re.q0_2).
package re

open class q0_2
