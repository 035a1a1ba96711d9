/*
 * Once the container has created this bean, Spring calls setApplicationContext, which stores the
 * context in a static field. The static getBean then looks beans up by name from code the
 * container does not manage, and it works only after that call has happened.
 */
package cn.quaretra.commons;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 在Spring容器之外（如JSP标签）按名称取得Bean
 */
public class SpringUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
