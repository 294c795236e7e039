/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the local tree never
 * cancels a listener, so no error is ever made.
 */
package com.google.firebase.database;

/**
 * Empty here, unlike the Firebase class, which gives getCode and getMessage.
 */
public class DatabaseError {
}
