/*
 * Stand-in for the error type of the iFlytek cloud speech SDK (com.iflytek.speech), which is not
 * served here. The player and dialog stand-ins end with one when there is nothing to read.
 */
package com.iflytek.speech;

public class SpeechError {
}
