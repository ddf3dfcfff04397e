/*
 * Computes the MD5 digest of a string as a 32-character hex string; the core method builds it in
 * lowercase and two wrappers return it upper- or lowercased, each returning null for null or empty
 * input.
 */
package com.quatenor.consulting.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具
 */
 public class MD5Util {
     /**
      * 获得32位小写的MD5加密后字符串
      * @param str       要加密的字符串
      * @return  加密后的字符串
      */
     public static String textToMD5L32(String str) {
         String Algorithm = "MD5";

         //判断输入是否为空
         if (str == null || str.length() == 0) {
             return null;
         } else {
             try {
                 //生成实现指定摘要算法的MessageDigest对象。
                 MessageDigest md = MessageDigest.getInstance(Algorithm);
                 //使用指定的字节数组更新摘要
                 md.update(str.getBytes());

                 //通过执行诸如填充之类的最终操作完成哈希计算。
                 //调用此方法后，摘要被重置。
                 byte[] MD5 = md.digest();
                 //长度为16的byte数组转换为16进制的字符串
                 StringBuffer sb = new StringBuffer();
                 // Each of the 16 digest bytes becomes exactly two hex characters.
                 for (byte b : MD5) {
                     // &0xff: 获取字节的后8位（8位刚好是一个字节）,并进行运算
                     int MD5_16 = 0xff & b;

                     //以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式。
                     String byteHex = Integer.toHexString(MD5_16);
                     // toHexString drops leading zeros, so byte 0x0a gives "a"; prepending 0
                     // yields "0a" and keeps the length at 32.
                     if (MD5_16 < 16) {
                         sb.append(0);
                     }
                     sb.append(byteHex);
                 }
                 return sb.toString();

             } catch (NoSuchAlgorithmException e) {
                 e.printStackTrace();
             }
         }
         // Reached only when MD5 is unavailable, after the stack trace is printed.
         return null;
     }

     /**
      * 获得32位大写的MD5加密后字符串
      * @param str       要加密的字符串
      * @return  加密后的字符串
      */
     public static String textToMD5U32(String str){
         //判断输入是否为空
         if (str == null || str.length() == 0) {
             return null;
         }
         // The repeated empty check returns null before toUpperCase would run on a null result.
         return textToMD5L32(str).toUpperCase();
     }

     /**
      * 获得32位小写的MD5加密后字符串
      * @param str       要加密的字符串
      * @return  加密后的字符串
      */
     public static String textToLowerMD5U32(String str){
         //判断输入是否为空
         if (str == null || str.length() == 0) {
             return null;
         }
         // The core result is already lowercase, so this returns it unchanged.
         return textToMD5L32(str).toLowerCase();
     }

}
