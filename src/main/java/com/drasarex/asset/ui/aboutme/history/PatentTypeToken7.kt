/*
 * Gson type token that keeps the generic type Request<List<HistoryPatentBeanBean>> available at
 * runtime for parsing.
 */
package com.drasarex.asset.ui.aboutme.history

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.HistoryPatentBeanBean
import com.drasarex.asset.bean.Request

class PatentTypeToken7 : TypeToken<Request<List<HistoryPatentBeanBean>>>()
