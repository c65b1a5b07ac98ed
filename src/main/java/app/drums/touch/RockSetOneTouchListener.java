/*
 * Turns a press on a drum pad into a call to soundEngine.playSound with one of RockSetOne's label
 * fields and one of its pad-position fields. The action value fixed at construction picks the
 * pad's case. Some pads always play one label; the others choose among three labels by setIndex,
 * most only when the view id matches, and the rimshot and snare pads also switch on kitIndex.
 * Fields are read at touch time, so changing setIndex or kitIndex changes the next press. Only a
 * down event plays and returns true.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;

/**
 * Plays a pad's sound when it is pressed down; setIndex picks which kit's sample the pad triggers.
 */
public final class RockSetOneTouchListener implements View.OnTouchListener {
    /**
     * Read on each touch rather than copied, so labels and positions filled in after the listener
     * is attached are still used.
     */
    public final RockSetOne activity;
    /**
     * Final, so a listener's pad never changes; a view that should act as another pad needs a new
     * listener.
     */
    public final int action;

    public RockSetOneTouchListener(RockSetOne rockSetOne, int action) {
        this.action = action;
        this.activity = rockSetOne;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for a down press marks it handled by this listener; moves, lifts and
        // other actions return false and fall through to the view's own onTouchEvent.
        switch (this.action) {
            case 0:
                // 0 is MotionEvent.ACTION_DOWN; a second finger reports ACTION_POINTER_DOWN
                // instead, so only the first finger of a gesture plays.
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    // These single-kit pads play the same label whatever setIndex is set.
                    rockSetOne.soundEngine.playSound(rockSetOne.splashLabel, rockSetOne.padPosT);
                    return true;
                }
                return false;
            case 1:
                if (motionEvent.getAction() == 0) {
                    // Acts only when the touch comes from the Afr view; other views consume the
                    // down event but stay silent.
                    if (view.getId() == R.id.Afr) {
                        RockSetOne rockSetOne = this.activity;
                        // setIndex 1, 2 and 3 each map the pad to a different sample; any other
                        // value plays nothing.
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.snareLabel;
                            if (soundId != 0) {
                                // A zero label is skipped, so a sound missing from the current kit
                                // never reaches playSound, while the press is still consumed.
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.crashTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.timbaleLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 0) {
                    // With setIndex 2 only snareTwoLabel plays here; the three tests are separate
                    // ifs, but setIndex holds one value, so at most one sound plays per press and
                    // a setIndex outside 1 to 3 plays none.
                    if (view.getId() == R.id.hat_three) {
                        RockSetOne rockSetOne = this.activity;
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.rideLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosK);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.snareTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosK);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.guiroLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosK);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 3:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    // Like case 0, this single-label pad skips the view-id, setIndex and
                    // zero-label tests, so the same sample plays in every kit.
                    rockSetOne.soundEngine.playSound(rockSetOne.bassVariantLabel, rockSetOne.padPosP);
                    return true;
                }
                return false;
            case 4:
                if (motionEvent.getAction() == 0) {
                    if (view.getId() == R.id.crash) {
                        RockSetOne rockSetOne = this.activity;
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.hihatLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosH);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.rideTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosH);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.congaLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosH);
                            }
                        }
                    }
                    return true;
                }
                return false;
            // Cases 5 to 8, 11, 17, 18 and the default follow the same single-label form, each
            // with its own label and position field.
            case 5:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.rimLabel, rockSetOne.padPosU);
                    return true;
                }
                return false;
            case 6:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.chinaLabel, rockSetOne.padPosM);
                    return true;
                }
                return false;
            case 7:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.shakerLabel, rockSetOne.padPosS);
                    return true;
                }
                return false;
            case 8:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.tambourineLabel, rockSetOne.padPosR);
                    return true;
                }
                return false;
            case 9:
                if (motionEvent.getAction() == 0) {
                    // With kitIndex 2 (rim-shot off) this pad plays the kick-style sound at padPosD;
                    // with rim-shot on it plays the pedal-style sound at padPosF.
                    if (view.getId() == R.id.rimshot) {
                        RockSetOne rockSetOne = this.activity;
                        // Worked example: kitIndex 2 with setIndex 3 plays cajonLabel at padPosD;
                        // kitIndex 1 with setIndex 3 plays whistleLabel at padPosF; setIndex 4
                        // plays nothing either way.
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 1 && rockSetOne.kickLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.kickLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.pedalLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                        // Each setIndex block repeats its own kitIndex test, so a change to one
                        // kit's mapping belongs in its matching block only.
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 2 && rockSetOne.bellLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.bellLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.bongoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 3 && rockSetOne.cajonLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.cajonLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.whistleLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 10:
                if (motionEvent.getAction() == 0) {
                    // Same mapping as case 9, applied to the snare view, so both pads behave
                    // the same way.
                    if (view.getId() == R.id.snare) {
                        RockSetOne rockSetOne = this.activity;
                        // This block mirrors case 9 step for step; a change to either must be
                        // copied to the other to keep the two pads alike.
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 1 && rockSetOne.kickLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.kickLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.pedalLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 2 && rockSetOne.bellLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.bellLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.bongoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                        if (rockSetOne.kitIndex == 2) {
                            if (rockSetOne.setIndex == 3 && rockSetOne.cajonLabel != 0) {
                                rockSetOne.soundEngine.playSound(rockSetOne.cajonLabel, rockSetOne.padPosD);
                            }
                        } else if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.whistleLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosF);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 11:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.stickLabel, rockSetOne.padPosG);
                    return true;
                }
                return false;
            case 12:
                // Unlike cases 9 and 10 there is no view-id test, so any view given this listener
                // plays on each press.
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    // This pad always uses the kitIndex 2 mapping at padPosD whatever the rim-shot
                    // mode is.
                    if (rockSetOne.setIndex == 1 && rockSetOne.kickLabel != 0) {
                        rockSetOne.soundEngine.playSound(rockSetOne.kickLabel, rockSetOne.padPosD);
                    }
                    if (rockSetOne.setIndex == 2 && rockSetOne.bellLabel != 0) {
                        rockSetOne.soundEngine.playSound(rockSetOne.bellLabel, rockSetOne.padPosD);
                    }
                    if (rockSetOne.setIndex == 3 && rockSetOne.cajonLabel != 0) {
                        rockSetOne.soundEngine.playSound(rockSetOne.cajonLabel, rockSetOne.padPosD);
                    }
                    return true;
                }
                return false;
            case 13:
                if (motionEvent.getAction() == 0) {
                    // half_hh plays the same three labels at padPosE as the Afr pad in case 1, so
                    // the two pads sound alike in every kit.
                    if (view.getId() == R.id.half_hh) {
                        RockSetOne rockSetOne = this.activity;
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.snareLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.crashTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.timbaleLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosE);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 14:
                if (motionEvent.getAction() == 0) {
                    if (view.getId() == R.id.flrtom) {
                        RockSetOne rockSetOne = this.activity;
                        // For example, setIndex 3 with agogoLabel still 0 plays nothing, yet the
                        // press is consumed.
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.tomLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosI);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.hiHatTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosI);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.agogoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosI);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 15:
                if (motionEvent.getAction() == 0) {
                    // hightom plays at padPosJ and flrtom at padPosI, so the two pads keep
                    // separate positions in every kit.
                    if (view.getId() == R.id.hightom) {
                        RockSetOne rockSetOne = this.activity;
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.crashLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosJ);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.tomTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosJ);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.woodblockLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosJ);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 16:
                if (motionEvent.getAction() == 0) {
                    if (view.getId() == R.id.flam_tap) {
                        RockSetOne rockSetOne = this.activity;
                        // With setIndex 2 this pad plays kickTwoLabel, a different field from the
                        // kickLabel used by cases 9, 10 and 12.
                        if (rockSetOne.setIndex == 1) {
                            int soundId = rockSetOne.cowbellLabel;
                            if (soundId != 0) {
                                // flam_tap plays at padPosL, not padPosK; padPosK belongs to
                                // hat_three.
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosL);
                            }
                        }
                        if (rockSetOne.setIndex == 2) {
                            int soundId = rockSetOne.kickTwoLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosL);
                            }
                        }
                        if (rockSetOne.setIndex == 3) {
                            int soundId = rockSetOne.claveLabel;
                            if (soundId != 0) {
                                rockSetOne.soundEngine.playSound(soundId, rockSetOne.padPosL);
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 17:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.triangleLabel, rockSetOne.padPosN);
                    return true;
                }
                return false;
            case 18:
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.bassLabel, rockSetOne.padPosO);
                    return true;
                }
                return false;
            default:
                // Reached for 19 and for any value outside 0 to 18, including negatives, each
                // playing floorTomLabel at padPosQ.
                if (motionEvent.getAction() == 0) {
                    RockSetOne rockSetOne = this.activity;
                    rockSetOne.soundEngine.playSound(rockSetOne.floorTomLabel, rockSetOne.padPosQ);
                    return true;
                }
                return false;
        }
    }
}
