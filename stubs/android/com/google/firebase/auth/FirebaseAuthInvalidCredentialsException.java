// Stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException, because firebase-auth is
// not served here.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
    }
}
