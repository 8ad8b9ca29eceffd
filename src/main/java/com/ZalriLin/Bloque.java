/*
 * Moves an image from a start point to an end point at constant speed over a set time, then
 * optionally bounces it in place with a shrinking height. cae must be called every frame with the
 * frame time and drives both phases, calling rebota once the fall ends. Landing can vibrate the
 * device and play Assets.soundBloque, gated by the constructor flags and Settings.soundEnabled.
 * Each phase runs only once, because nothing resets finCaer.
 */
package com.ZalriLin;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.framework.Game;
import com.framework.Pixmap;

public class Bloque {

    // Constantes para la animacion de caida
    static final float TICK_ACTUALIZA = 0.02f;
    private int auxy;
    private float TIEMPO_CAIDA = 5.2f;
    private float ticks = 0;
    private float ticksRebote = 0;
    private float ticksAcumulados;
    private float ticksAcumuladosRebote;
    private double maxRebote = 25;
    private boolean finCaer = false;
    private boolean finRebota = false;
    private boolean rebotar = false;
    private boolean sound = false;
    private boolean vibration = false;

    private float grados;
    private double radianes;

    // Para la imagen
    private Pixmap image;
    private int x;
    private int y;
    private int yFinal;
    private int yInicial;
    private int xInicial;
    private int xFinal;
    private int imageWidth;
    private int imageHeight;
    private Game game;
    private Vibrator v;


    /**
     * x and y read 0 until the first 0.02 s update of cae.
     */
    public Bloque(Game game, Pixmap image, int posx, int posy, int posxFinal, int posyFinal, float tiempoCaida, int maxRebote, boolean rebotar, boolean sound, boolean vibration) {
        this.image = image;
        x = 0;
        y = 0;
        yFinal = posyFinal;
        yInicial = posy;
        xInicial = posx;
        xFinal = posxFinal;
        TIEMPO_CAIDA = tiempoCaida;
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        this.rebotar = rebotar;
        this.sound = sound;
        this.vibration = vibration;
        this.game = game;
        this.maxRebote = maxRebote;
        // This cast requires the Game implementation to be an Activity, or construction throws
        // ClassCastException.
        v = (Vibrator) (((Activity) game).getSystemService(Context.VIBRATOR_SERVICE));
    }

    public Pixmap getImage() {
        return image;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void cae(float deltaTime) {

        ticks += deltaTime;
        ticksAcumulados += deltaTime;
        // Position is recomputed every 0.02 s.
        if (ticks >= TICK_ACTUALIZA && !finCaer) {

            // This is linear interpolation by elapsed time. With yInicial 0, yFinal 400, a fall
            // time of 2 s and 0.5 s elapsed, y is 0 + 0.5*400/2 = 100.
            y = yInicial + ((int) ((ticksAcumulados * (yFinal - yInicial)) / TIEMPO_CAIDA));
            x = xInicial + ((int) ((ticksAcumulados * (xFinal - xInicial)) / TIEMPO_CAIDA));
            ticks = 0;

            // The fall stops at the time limit or on an exact match with yFinal, and the elapsed
            // time is zeroed so the bounce angle starts from 0.
            if (ticksAcumulados >= TIEMPO_CAIDA || y == yFinal) {
                finCaer = true;
                finRebota = false;
                ticksAcumulados = 0;
                ticks = 0;
                if (vibration && v != null) {
                    v.vibrate(30);
                }
                if (sound && Settings.soundEnabled) {
                    Assets.soundBloque.play(1);
                }
            }
        }

        // ticksAcumulados keeps growing after landing, since it is incremented on every call, and
        // that feeds the bounce angle.
        if (finCaer) {
            if (this.rebotar) {
                rebota(deltaTime);
            } else {
                y = yFinal;
            }
        }
    }

    private void rebota(float deltaTime) {

        ticksRebote += deltaTime;
        ticksAcumuladosRebote += deltaTime;

        if (ticksRebote >= TICK_ACTUALIZA && !finRebota) {

            // The angle advances 200 degrees per second, wrapping at 180, so one bounce lasts 0.9
            // s.
            grados = ((ticksAcumulados * 200) % 180);
            radianes = Math.toRadians(grados);

            // sin(a + pi/2) equals cos(a), so at 0 degrees the block jumps to yFinal - 25. At 90
            // degrees (0.45 s) it touches yFinal, then rises again.
            y = yFinal
                    - ((int) Math
                    .abs(maxRebote * Math.sin(radianes + (Math.PI / 2))));

            ticksRebote = 0;

            // Dividing by 1.03 every 0.02 s shrinks the height by about 77 percent over one
            // second.
            maxRebote = maxRebote / 1.03;

            // The cast truncates, so y reaches yFinal whenever the offset drops below 1 px, not
            // only at exactly 90 degrees.
            if (y >= yFinal) {
                if (vibration && v != null) {
                    v.vibrate(5);
                }
                if (sound && Settings.soundEnabled) {
                    Assets.soundBloque.play(0.5f);
                }

            }

            // The bounce lasts as long as the fall did. Afterwards y stays at yFinal and the
            // height is set to 25, whatever value was passed to the constructor.
            if (ticksAcumuladosRebote >= TIEMPO_CAIDA) {

                finRebota = true;
                ticksAcumuladosRebote = 0;
                ticksAcumulados = 0;
                y = yFinal;
                this.maxRebote = 25;
            }

        }
    }

}
