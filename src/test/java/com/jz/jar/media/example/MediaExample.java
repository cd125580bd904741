/*
 * Runs three user actions end to end against the configured database. It saves feedback, signs in
 * for today and prints the signed-day count, then prints the read time before and after refreshing
 * it. Each step gets its service bean from one context, which is closed at the end.
 */
package com.jz.jar.media.example;

import com.jz.jar.media.service.FeedbackService;
import com.jz.jar.media.service.UserReadService;
import com.jz.jar.media.service.UserSignService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例: 保存反馈, 今日签到并打印签到天数, 刷新并读回阅读时间
 * 参数: sid uid suid content
 */
public class MediaExample {

    public static void main(String[] args) {
        // Exactly four arguments are read, in this order. With fewer, an
        // ArrayIndexOutOfBoundsException is thrown before any context is built.
        String sid = args[0], uid = args[1], suid = args[2], content = args[3];
        // Try-with-resources closes the context, and with it the data source beans, on success or
        // failure.
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(MediaConfig.class)) {
            ctx.getBean(FeedbackService.class).save(sid, uid, suid, content);
            System.out.println("feedback saved for " + uid + ": " + content);

            UserSignService userSignService = ctx.getBean(UserSignService.class);
            // A second run on the same day leaves the count unchanged, because repeat sign-ins are
            // ignored.
            userSignService.todaySign(uid, suid);
            System.out.println("signed days of " + uid + "/" + suid + ": " + userSignService.countDays(uid, suid));

            UserReadService userReadService = ctx.getBean(UserReadService.class);
            // Prints 0 the first time a uid is used, since it has no stored read time yet.
            System.out.println("read time of " + uid + " before: " + userReadService.getReadTime(uid));
            userReadService.refreshReadTime(uid);
            System.out.println("read time of " + uid + " now: " + userReadService.getReadTime(uid));
        }
    }
}
