package com.telteza;

/**
 * The game's launcher activity: BEActivity does all the work.
 */
public class GameActivity extends BEActivity {
}
