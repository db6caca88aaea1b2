/*
 * Two named int constants that callers reference by field name.
 */
package el;

public final class AnimIds {
  public static final int stripe_3ds2_challenge_transition_slide_in = 2130772020;

  public static final int stripe_3ds2_challenge_transition_slide_out = 2130772021;
}
