/* Stand-in for Firebase Auth's FirebaseAuthException: a failed auth call with its error code, such as ERROR_WRONG_PASSWORD. */
package com.google.firebase.auth

class FirebaseAuthException(val errorCode: String, message: String) : p9.a_2(message)
