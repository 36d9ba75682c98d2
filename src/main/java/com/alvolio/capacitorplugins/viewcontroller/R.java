package com.alvolio.capacitorplugins.viewcontroller;

public final class R {
    private R() {}
}
