/*
 * Generates a random 32-character key from a fixed alphabet. It derives a matching token by
 * passing each key character through a lookup table and prefixing the result with "token:". The
 * random generator, the shared builder and the lazily filled table all live in the companion
 * object. generate is synchronized so that concurrent callers don't interleave on that shared
 * state.
 */
package com.lorvevia.b2b.api.utils

import androidx.annotation.Keep
import java.security.SecureRandom

@Keep
class APITokenUtils {

    companion object {

        private const val KEY_LENGTH = 32
        /**
         * The alphabet holds 71 characters, and each one has an entry in VALUE_MAP as filled
         * below, so no lookup in generate returns null.
         */
        private const val ALLOWED_CHARACTERS = "@#$%&*-+=0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz"
        /**
         * This map is public and mutable. generate fills it only while it is empty, so a map that
         * already holds entries when generate first runs is used as it stands.
         */
        @JvmField val VALUE_MAP = HashMap<String, String>()
        private val mGenerator = SecureRandom()
        /**
         * The builder is reused across calls and cleared at the start of each one, which is why
         * generate must stay synchronized.
         */
        private val mBuilder = StringBuilder(KEY_LENGTH)

        @Synchronized
        fun generate(): TokenModel {
            mBuilder.setLength(0)
            for (j in 0 until KEY_LENGTH)
                // Each character is picked with SecureRandom.nextInt over the alphabet length,
                // giving an index from 0 to 70.
                mBuilder.append(ALLOWED_CHARACTERS[mGenerator.nextInt(ALLOWED_CHARACTERS.length)])
            val key = mBuilder.toString()

            var token = "token:"
            val chars = key.toCharArray()
            for (aChar in chars) {
                // The substitution table is filled on first use
                if (VALUE_MAP.isEmpty()) {
                    VALUE_MAP[":"] = "q"
                    VALUE_MAP["-"] = "Y"
                    VALUE_MAP["_"] = "9"
                    VALUE_MAP["="] = "H"
                    VALUE_MAP["+"] = "j"
                    VALUE_MAP["@"] = "8"
                    VALUE_MAP["#"] = "T"
                    VALUE_MAP["$"] = "b"
                    VALUE_MAP["%"] = "c"
                    VALUE_MAP["^"] = "p"
                    VALUE_MAP["&"] = "P"
                    VALUE_MAP["*"] = "E"
                    VALUE_MAP["~"] = "7"
                    VALUE_MAP["0"] = "!"
                    VALUE_MAP["1"] = "R"
                    VALUE_MAP["2"] = "s"
                    VALUE_MAP["3"] = "Q"
                    VALUE_MAP["4"] = "F"
                    VALUE_MAP["5"] = "l"
                    VALUE_MAP["6"] = "w"
                    VALUE_MAP["7"] = "~"
                    VALUE_MAP["8"] = "@"
                    VALUE_MAP["9"] = "_"
                    VALUE_MAP["a"] = "e"
                    VALUE_MAP["b"] = "$"
                    VALUE_MAP["c"] = "%"
                    VALUE_MAP["d"] = "n"
                    VALUE_MAP["e"] = "a"
                    VALUE_MAP["f"] = "A"
                    VALUE_MAP["g"] = "r"
                    VALUE_MAP["h"] = "i"
                    VALUE_MAP["i"] = "h"
                    VALUE_MAP["j"] = "+"
                    VALUE_MAP["k"] = "u"
                    VALUE_MAP["l"] = "5"
                    VALUE_MAP["m"] = "G"
                    VALUE_MAP["n"] = "d"
                    VALUE_MAP["o"] = "O"
                    VALUE_MAP["p"] = "^"
                    VALUE_MAP["q"] = ":"
                    VALUE_MAP["r"] = "g"
                    VALUE_MAP["s"] = "2"
                    VALUE_MAP["t"] = "X"
                    VALUE_MAP["u"] = "k"
                    VALUE_MAP["v"] = "C"
                    VALUE_MAP["w"] = "6"
                    VALUE_MAP["x"] = "B"
                    VALUE_MAP["y"] = "D"
                    VALUE_MAP["z"] = "N"
                    VALUE_MAP["A"] = "f"
                    VALUE_MAP["B"] = "x"
                    VALUE_MAP["C"] = "v"
                    VALUE_MAP["D"] = "y"
                    VALUE_MAP["E"] = "*"
                    VALUE_MAP["F"] = "4"
                    VALUE_MAP["G"] = "m"
                    VALUE_MAP["H"] = "="
                    VALUE_MAP["I"] = "K"
                    VALUE_MAP["J"] = "M"
                    VALUE_MAP["K"] = "I"
                    VALUE_MAP["L"] = "S"
                    VALUE_MAP["M"] = "J"
                    VALUE_MAP["N"] = "z"
                    VALUE_MAP["O"] = "o"
                    VALUE_MAP["P"] = "&"
                    VALUE_MAP["Q"] = "3"
                    VALUE_MAP["R"] = "1"
                    VALUE_MAP["S"] = "L"
                    VALUE_MAP["T"] = "#"
                    VALUE_MAP["U"] = "Z"
                    VALUE_MAP["V"] = "W"
                    VALUE_MAP["W"] = "V"
                    VALUE_MAP["X"] = "t"
                    VALUE_MAP["Y"] = "-"
                    VALUE_MAP["Z"] = "U"
                }
                val aKey = aChar.toString()

                // With the table as filled here, each mapped value is a single character, so the
                // token is 38 characters long. For example, a key starting "a1" gives a token
                // starting "token:eR".
                token += VALUE_MAP[aKey]
            }
            return TokenModel(key, token)
        }

    }

    /**
     * Pairs the plain random key with its substituted token; the interceptor writes both into the
     * request JSON together.
     */
    data class TokenModel(val key: String, val token: String)
}
