/*
 * Declares a public class with no fields or methods; only its implicit no-argument constructor
 * exists.
 */
package com.lanvinex.flyapp.fragment.impl;

public class MyCollectBriefingFragment {}
