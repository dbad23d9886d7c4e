/*
 * Stand-in for tun2socks, the packet forwarder that an Android VPN of this kind ships as
 * libtun2socks.so: a device-level program that no registry serves. It takes the forwarder's
 * arguments, listens on the unix socket at --sock-path, receives the tunnel's fd there, says that
 * it forwards to the given proxy as the given user, then reads and drops packets from the fd until
 * the fd ends or it is killed. It forwards nothing.
 */
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static int receive_fd(const char *path) {
    /* The socket is made in its folder, so that a long path fits a socket address. */
    const char *slash = strrchr(path, '/');
    if (slash != NULL) {
        char folder[4096];
        snprintf(folder, sizeof(folder), "%.*s", (int) (slash - path), path);
        if (chdir(folder) < 0) {
            perror("tun2socks: folder");
            return -1;
        }
        path = slash + 1;
    }
    struct sockaddr_un addr;
    memset(&addr, 0, sizeof(addr));
    addr.sun_family = AF_UNIX;
    strncpy(addr.sun_path, path, sizeof(addr.sun_path) - 1);
    unlink(path);
    int server = socket(AF_UNIX, SOCK_STREAM, 0);
    if (server < 0 || bind(server, (struct sockaddr *) &addr, sizeof(addr)) < 0 || listen(server, 1) < 0) {
        perror("tun2socks: socket");
        return -1;
    }
    int client = accept(server, NULL, NULL);
    char byte;
    struct iovec iov = { &byte, 1 };
    char control[CMSG_SPACE(sizeof(int))];
    struct msghdr msg;
    memset(&msg, 0, sizeof(msg));
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control;
    msg.msg_controllen = sizeof(control);
    int fd = -1;
    if (client >= 0 && recvmsg(client, &msg, 0) > 0) {
        struct cmsghdr *cmsg = CMSG_FIRSTHDR(&msg);
        if (cmsg != NULL && cmsg->cmsg_type == SCM_RIGHTS) {
            memcpy(&fd, CMSG_DATA(cmsg), sizeof(int));
        }
    }
    close(client);
    close(server);
    unlink(path);
    return fd;
}

int main(int argc, char **argv) {
    const char *proxy = "", *user = "", *sock_path = NULL;
    for (int i = 1; i + 1 < argc; i += 2) {
        if (strcmp(argv[i], "--socks-server-addr") == 0) proxy = argv[i + 1];
        else if (strcmp(argv[i], "--username") == 0) user = argv[i + 1];
        else if (strcmp(argv[i], "--sock-path") == 0) sock_path = argv[i + 1];
    }
    if (sock_path == NULL) {
        fprintf(stderr, "usage: tun2socks --socks-server-addr HOST:PORT --username USER --sock-path PATH ...\n");
        return 2;
    }
    int fd = receive_fd(sock_path);
    if (fd < 0) {
        fprintf(stderr, "tun2socks: no tunnel fd received\n");
        return 1;
    }
    printf("tun2socks: forwarding the tunnel (fd %d) to %s as %s\n", fd, proxy, user);
    fflush(stdout);
    char packet[65536];
    while (read(fd, packet, sizeof(packet)) > 0) {
        /* dropped */
    }
    return 0;
}
