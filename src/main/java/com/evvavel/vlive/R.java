package com.evvavel.vlive;

public final class R {
    private R() {}
}
