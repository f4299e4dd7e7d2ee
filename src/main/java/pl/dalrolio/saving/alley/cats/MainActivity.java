/*
 * An activity whose behaviour comes entirely from GameActivity; it adds no members.
 */
package pl.dalrolio.saving.alley.cats;

import org.velritor.lime.GameActivity;

public class MainActivity extends GameActivity {}
