/*
 * Declares an empty class in the llk package, holding no state.
 */
package com.brirarix.llk;

public class ChallengeInTime {
}
