/*
 * Plays one bundled sound through a lazily created singleton. getInstance builds it under a lock,
 * and init loads the sound once. releaseSoundPool frees the pool and clears the singleton, so the
 * next getInstance returns a new object that needs init again.
 */
package yz.drasarex.kit.util

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool

import yz.drasarex.kit.R

/**
 * 播放音频
 */
class VoiceUtils {
    private var soundPool: SoundPool? = null
    private var soundID = 0
    fun init(context: Context) {
        initPool(context)
    }

    private fun initPool(context: Context) {
        if (soundPool == null) {
            soundPool = SoundPool(1, AudioManager.STREAM_ALARM, 0)
            soundID = soundPool!!.load(context.applicationContext, R.raw.kit_picture_music, 1)
        }
    }

    fun play() {
        // Does nothing before init. A loop value of 1 repeats once, so the clip plays twice, with
        // the left channel quieter than the right.
        soundPool?.play(soundID, 0.1f, 0.5f, 0, 1, 1f)
    }

    fun releaseSoundPool() {
        try {
            if (soundPool != null) {
                soundPool!!.release()
                soundPool = null
            }
            instance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: VoiceUtils? = null
        fun getInstance(): VoiceUtils {
            if (instance == null) {
                synchronized(VoiceUtils::class.java) {
                    if (instance == null) {
                        instance = VoiceUtils()
                    }
                }
            }
            return instance!!
        }
    }
}
