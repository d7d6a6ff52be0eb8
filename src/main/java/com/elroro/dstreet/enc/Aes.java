package com.elroro.dstreet.enc;

/**
 * SocketManager only constructs this class; no member of it is used.
 */
public class Aes {
}
