// Stand-in for firebase-auth's AuthResult, because firebase-auth is not served here.
package com.google.firebase.auth;

public interface AuthResult {
}
